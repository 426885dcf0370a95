// Stand-in for Minecraft's client: starts the entrypoints in fabric.mod.json as Fabric Loader does,
// ticks and renders them; main() runs them in a GLFW window.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.lwjgl.glfw.GLFW;

public class class_310 {
	private static class_310 instance;
	public class_1041 window;
	public class_746 field_1724;
	public class_638 field_1687;
	public class_239 field_1765;
	public class_437 field_1755;
	public class_315 field_1690 = new class_315();
	public class_327 field_1772 = new class_327();

	public class_310(class_1041 window) throws Exception {
		this.window = window;
		instance = this;
		String json = new String(class_310.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		start(json, "main", mod -> ((ModInitializer) mod).onInitialize());
		start(json, "client", mod -> ((ClientModInitializer) mod).onInitializeClient());
	}

	private static void start(String json, String kind, Consumer<Object> run) throws Exception {
		Matcher list = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[([^]]*)]").matcher(json);
		// Reads only plain class-name strings from the entrypoint list, unlike Fabric Loader,
		// which also accepts entrypoint objects and method references.
		Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
		while (name.find()) run.accept(Class.forName(name.group(1)).getConstructor().newInstance());
	}

	public static class_310 method_1551() { return instance; }

	public class_1041 method_22683() { return window; }

	public void tick() {
		// Runs only the end-of-tick listeners, unlike Minecraft, whose client tick also updates
		// the game before calling them.
		for (var listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
	}

	public class_332 render() {
		class_332 context = new class_332();
		// Passes a fixed tick delta of 0, unlike Minecraft, which passes the frame's partial tick.
		for (var listener : HudRenderCallback.EVENT.listeners) listener.onHudRender(context, 0);
		return context;
	}

	public void scene(int distance, String mob) {
		class_2248 spawner = new class_2248();
		class_7923.field_41175.ids().put(spawner, new class_2960("minecraft", "spawner"));
		class_2338 pos = new class_2338(distance, 0, 0);
		class_1297 entity = mob == null ? null : new class_1297(new class_1299<>(class_2561.method_43470(mob)));
		field_1724 = new class_746(0.5, 0.5, 0.5, new ArrayList<>());
		field_1687 = new class_638(new HashMap<>(Map.of(pos, new class_2680(spawner))),
				new HashMap<>(Map.of(pos, new class_2636(entity))));
		field_1765 = new class_3965(pos);
	}

	public static void main(String[] args) throws Exception {
		if (!GLFW.glfwInit()) throw new IllegalStateException("no display: use xvfb-run -a");
		GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
		long handle = GLFW.glfwCreateWindow(640, 360, "SpawnerHUD", 0, 0);
		class_310 client = new class_310(new class_1041(handle));
		client.scene(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
		List<String> last = null;
		while (!GLFW.glfwWindowShouldClose(handle)) {
			GLFW.glfwPollEvents();
			client.tick();
			List<String> lines = client.render().lines;
			if (!lines.equals(last)) System.out.println(lines.isEmpty() ? "HUD: nothing drawn" : String.join("\n", lines));
			last = lines;
			Thread.sleep(50);
		}
		GLFW.glfwTerminate();
	}
}
