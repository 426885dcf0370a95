// Stand-in for Minecraft's client player: its position, and an action bar that prints and keeps messages.
package net.minecraft;

import java.util.List;

public record class_746(double method_23317, double method_23318, double method_23321, List<String> actionBar) {
	public void method_7353(class_2561 message, boolean actionBar) {
		this.actionBar.add(message.getString());
		System.out.println("Action bar: " + message.getString());
	}
}
