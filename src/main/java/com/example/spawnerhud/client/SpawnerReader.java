/*
 * Finds by reflection, on the first call only, the first instance field of class_2636 whose type
 * declares an instance field assignable to class_1297, then reads through that pair to get the
 * stored entity's type. The pair is cached in static fields; if no match was found, read returns
 * null for every call.
 */
package com.example.spawnerhud.client;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2636;

public final class SpawnerReader {
	private SpawnerReader() {}

	private static Field logicField = null;
	private static Field entityField = null;
	/**
	 * Set before searching so a failed search is never retried.
	 */
	private static boolean initTried = false;

	private static synchronized void init() {
		if (initTried) return;
		initTried = true;
		try {
			for (Field f : class_2636.class.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) continue;
				Field ent = firstEntityField(f.getType());
				if (ent != null) {
					// If either call throws, the catch leaves both cached fields null.
					f.setAccessible(true);
					ent.setAccessible(true);
					logicField = f;
					entityField = ent;
					return;
				}
			}
		} catch (Throwable ignored) {}
	}

	private static Field firstEntityField(Class<?> type) {
		if (type == null) return null;
		// Only fields declared directly on type are scanned, not inherited ones.
		for (Field f : type.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			if (class_1297.class.isAssignableFrom(f.getType())) return f;
		}
		return null;
	}

	/** Returns the configured spawn type, or null if empty/unknown. */
	public static class_1299<?> read(class_2636 blockEntity) {
		if (!initTried) init();
		if (logicField == null || entityField == null || blockEntity == null) return null;
		try {
			Object logic = logicField.get(blockEntity);
			if (logic == null) return null;
			Object e = entityField.get(logic);
			// A null or non-entity value means no type to report.
			if (!(e instanceof class_1297 entity)) return null;
			return entity.method_5864();
		} catch (Throwable t) {
			return null;
		}
	}
}
