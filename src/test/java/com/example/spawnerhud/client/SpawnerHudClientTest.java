package com.example.spawnerhud.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.mockStatic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;
import org.mockito.MockedStatic;

class SpawnerHudClientTest {
	static class_310 mc;
	static final ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeAll
	static void load() throws Exception {
		PrintStream err = System.err;
		// Stderr is swapped only around construction, so log holds what the entrypoints print
		// while starting.
		System.setErr(new PrintStream(log));
		mc = new class_310(new class_1041(1));
		System.setErr(err);
	}

	@BeforeEach
	void scene() {
		mc.scene(3, "Zombie");
		// scene() never replaces the options, so the F1 flag is reset here.
		mc.field_1690.field_1842 = false;
	}

	@Test
	void loadStartsTheMainEntrypoint() {
		assertTrue(log.toString().contains("SpawnerHUD initialized."));
	}

	@Test
	void overlayShowsTheMob() {
		assertEquals(List.of("fill 4,4 to 102,30 80000000", "text 8,8 \"Monster Spawner\" ffcc55ff",
				"text 8,18 \"Spawns: Zombie\" ff77ff77"), mc.render().lines);
		mc.scene(3, null);
		assertEquals("text 8,18 \"Spawns: (empty)\" ffaaaaaa", mc.render().lines.get(2));
	}

	@Test
	void drawsNothingUnlessEveryRuleHolds() {
		// At x 8 the spawner is 7.5 blocks from the player and draws; x 9, 8.5 blocks away, breaks
		// the range rule.
		mc.scene(8, "Zombie");
		assertEquals(3, mc.render().lines.size());
		for (Runnable breakRule : List.<Runnable>of(() -> mc.scene(9, "Zombie"),
				() -> class_7923.field_41175.ids().replaceAll((block, id) -> new class_2960("minecraft", "stone")),
				() -> mc.field_1690.field_1842 = true,
				() -> mc.field_1765 = new class_239(class_239.class_240.field_1333),
				() -> mc.field_1687.blockEntities().clear())) {
			scene();
			breakRule.run();
			assertEquals(List.of(), mc.render().lines);
		}
	}

	@Test
	void keyTogglesOncePerPress() {
		try (MockedStatic<GLFW> glfw = mockStatic(GLFW.class)) {
			press(glfw, true);
			// A held key ticks twice but toggles once.
			press(glfw, true);
			assertEquals(List.of("SpawnerHUD: OFF"), mc.field_1724.actionBar());
			assertEquals(List.of(), mc.render().lines);
			press(glfw, false);
			mc.field_1755 = new class_437();
			// A press with a screen open must not toggle.
			press(glfw, true);
			mc.field_1755 = null;
			press(glfw, false);
			press(glfw, true);
			assertEquals(List.of("SpawnerHUD: OFF", "SpawnerHUD: ON"), mc.field_1724.actionBar());
			press(glfw, false);
			mc.window = null;
			// With no window the tick must not throw.
			press(glfw, true);
			mc.window = new class_1041(1);
		}
	}

	static void press(MockedStatic<GLFW> glfw, boolean down) {
		glfw.when(() -> GLFW.glfwGetKey(1, GLFW.GLFW_KEY_O)).thenReturn(down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE);
		mc.tick();
	}

	@Test
	void renderFailureStaysInTheCallback() {
		mc.field_1772 = null;
		assertEquals(List.of(), mc.render().lines);
		mc.field_1772 = new class_327();
	}
}
