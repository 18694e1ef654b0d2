package net.minecraft;

import com.mojang.brigadier.ArgumentBuilder;
import com.mojang.brigadier.arguments.IntegerArgumentType;

// Stand-in for the game's CommandManager: literal and argument nodes.
public class class_2170 {
	public static ArgumentBuilder<class_2168> method_9247(String literal) {
		return new ArgumentBuilder<>(literal, null);
	}

	public static ArgumentBuilder<class_2168> method_9244(String name, IntegerArgumentType type) {
		return new ArgumentBuilder<>(name, type);
	}

	// Stand-in for the registration environment.
	public enum class_5364 {
		DEDICATED
	}
}
