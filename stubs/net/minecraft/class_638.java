// Stand-in for Minecraft's client world: block states and block entities by position.
package net.minecraft;

import java.util.Map;

public record class_638(Map<class_2338, class_2680> blocks, Map<class_2338, class_2586> blockEntities) {
	public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
}
