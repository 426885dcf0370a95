/*
 * Holds the HUD visibility flag, starting visible, shared by the key toggle and the render
 * callback.
 */
package com.example.spawnerhud.client;

public final class SpawnerState {
	private SpawnerState() {}

	private static boolean visible = true;

	public static boolean isVisible() {
		return visible;
	}

	public static void toggle() {
		visible = !visible;
	}
}
