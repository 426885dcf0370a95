// Stand-in for Minecraft's draw context: records each draw as a line instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> lines = new ArrayList<>();

	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		lines.add(String.format("fill %d,%d to %d,%d %x", x1, y1, x2, y2, argb));
	}

	public void method_27535(class_327 renderer, class_2561 text, int x, int y, int argb) {
		lines.add(String.format("text %d,%d \"%s\" %x", x, y, text.getString(), argb));
	}
}
