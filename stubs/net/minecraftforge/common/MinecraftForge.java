// Forge stand-in.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class MinecraftForge {
	public static final IEventBus EVENT_BUS = new IEventBus() {
		private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();
		public void register(Object target) {
			for (Method m : target.getClass().getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new AbstractMap.SimpleEntry<>(target, m));
			listeners.sort(Comparator.comparing(l -> l.getValue().getAnnotation(SubscribeEvent.class).priority()));
		}
		public boolean post(Event event) {
			for (Map.Entry<Object, Method> l : listeners) {
				if (!l.getValue().getParameterTypes()[0].isInstance(event)) continue;
				try { l.getValue().invoke(l.getKey(), event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
			}
			// Always false here, unlike Forge, which returns true when a cancelable event was
			// canceled.
			return false;
		}
	};
}
