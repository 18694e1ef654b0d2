package net.minecraft;

// Stand-in for the game's Block.
public class class_2248 {
	public class_2680 method_9564() {
		return new class_2680(this);
	}
}
