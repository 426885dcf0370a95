// Stand-in for Minecraft's registries; its own type serves as the block registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_7923(Map<class_2248, class_2960> ids) {
	public static final class_7923 field_41175 = new class_7923(new HashMap<>());

	public class_2960 method_10221(class_2248 block) { return ids.get(block); }
}
