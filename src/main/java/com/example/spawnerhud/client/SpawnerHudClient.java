/*
 * Registers two client callbacks that share SpawnerState: an end-of-tick handler that flips
 * visibility on each fresh press of the O key, and a HUD handler that, while visible, draws a
 * two-line box in the top-left corner naming what a targeted spawner spawns. The render path
 * checks the hit result, the block's registry path, a distance of at most 8 and the block entity's
 * class before asking SpawnerReader for the entity type.
 */
package com.example.spawnerhud.client;

import com.example.spawnerhud.SpawnerHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public class SpawnerHudClient implements ClientModInitializer {

	private static final int TOGGLE_KEY = GLFW.GLFW_KEY_O;
	/**
	 * Key state from the previous tick; comparing against it turns a held key into one toggle on
	 * the press edge instead of one per tick.
	 */
	private static boolean wasDown = false;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// glfwGetKey needs the handle from method_22683, so the whole tick is skipped when
			// that is null.
			if (client.method_22683() == null) return;
			long handle = client.method_22683().method_4490();
			boolean down = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
			// Toggles only while field_1755 is null; a press made otherwise is still recorded in
			// wasDown, so it never toggles later when held.
			if (down && !wasDown && client.field_1755 == null) {
				SpawnerState.toggle();
				if (client.field_1724 != null) {
					String s = SpawnerState.isVisible() ? "ON" : "OFF";
					// The status message needs field_1724, but the toggle above happens either
					// way.
					client.field_1724.method_7353(class_2561.method_43470("SpawnerHUD: " + s), true);
				}
			}
			wasDown = down;
		});

		HudRenderCallback.EVENT.register((context, tickDelta) -> {
			try {
				if (!SpawnerState.isVisible()) return;

				class_310 mc = class_310.method_1551();
				if (mc == null) return;
				if (mc.field_1690 != null && mc.field_1690.field_1842) return;
				if (mc.field_1724 == null || mc.field_1687 == null) return;

				class_239 hit = mc.field_1765;
				// Only block-type hits are considered.
				if (hit == null || hit.method_17783() != class_239.class_240.field_1332) return;
				if (!(hit instanceof class_3965 blockHit)) return;

				class_2338 pos = blockHit.method_17777();
				// isSpawner matches the registry path only; the block-entity class check below
				// still guards the read.
				if (!isSpawner(mc, pos)) return;

				double px = mc.field_1724.method_23317();
				double py = mc.field_1724.method_23318();
				double pz = mc.field_1724.method_23321();
				// Offsets are taken to the block's centre, so a block at x=10 is measured from
				// 10.5.
				double dx = px - (pos.method_10263() + 0.5);
				double dy = py - (pos.method_10264() + 0.5);
				double dz = pz - (pos.method_10260() + 0.5);
				// Squared distance is compared with 64 to avoid a square root: 9 away gives 81 and
				// hides the box, 7 away gives 49 and shows it.
				if (dx*dx + dy*dy + dz*dz > 8.0 * 8.0) return;

				class_2586 be = mc.field_1687.method_8321(pos);
				if (!(be instanceof class_2636 spawner)) return;
				// Null means no entity could be read and is shown as "(empty)" in grey.
				class_1299<?> type = SpawnerReader.read(spawner);

				String line1 = "Monster Spawner";
				String line2;
				int color2;
				if (type != null) {
					line2 = "Spawns: " + type.method_5897().getString();
					color2 = 0xFF77FF77;
				} else {
					line2 = "Spawns: (empty)";
					color2 = 0xFFAAAAAA;
				}

				int pad = 4;
				int lineH = 10;
				int w1 = mc.field_1772.method_1727(line1);
				int w2 = mc.field_1772.method_1727(line2);
				int boxW = Math.max(w1, w2) + pad * 2;
				// Two 10-unit lines plus 4 padding on each side, less 2, e.g. 20 + 8 - 2 = 26.
				int boxH = lineH * 2 + pad * 2 - 2;

				int x = 4;
				int y = 4;

				// The background is filled first so the text drawn after it lands on top.
				context.method_25294(x, y, x + boxW, y + boxH, 0x80000000);
				context.method_27535(mc.field_1772, class_2561.method_43470(line1),
						x + pad, y + pad, 0xFFCC55FF);
				context.method_27535(mc.field_1772, class_2561.method_43470(line2),
						x + pad, y + pad + lineH, color2);

			} catch (Throwable t) {
				// Catching Throwable keeps a failure inside the callback; it is logged again on
				// every frame it recurs.
				SpawnerHud.LOGGER.error("SpawnerHUD render failed", t);
			}
		});
	}

	/**
	 * Returns false when the world is null, the identifier is null or the lookup throws; any
	 * namespace with path "spawner" passes.
	 */
	private static boolean isSpawner(class_310 mc, class_2338 pos) {
		if (mc.field_1687 == null) return false;
		try {
			class_2960 id = class_7923.field_41175.method_10221(
					mc.field_1687.method_8320(pos).method_26204());
			return id != null && "spawner".equals(id.method_12832());
		} catch (Throwable t) {
			return false;
		}
	}
}
