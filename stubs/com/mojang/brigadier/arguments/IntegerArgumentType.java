package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;

// Stand-in for Brigadier's integer argument type.
public record IntegerArgumentType(int min, int max) {
	public static IntegerArgumentType integer(int min, int max) {
		return new IntegerArgumentType(min, max);
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return (Integer) context.arguments().get(name);
	}

	public Integer parse(String word) {
		// Bad input throws IllegalArgumentException, not Brigadier's CommandSyntaxException.
		int value = Integer.parseInt(word);
		if (value < min || value > max) {
			throw new IllegalArgumentException("Integer out of range: " + value);
		}
		return value;
	}
}
