// Stand-in for Minecraft's spawner block entity: its spawner logic holds the mob it shows.
package net.minecraft;

public class class_2636 extends class_2586 {
	private final Logic logic;

	public class_2636(class_1297 entity) { logic = new Logic(entity); }

	private record Logic(class_1297 entity) {}
}
