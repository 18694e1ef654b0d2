package com.mojang.brigadier;

import java.util.Map;

// Stand-in for Brigadier's command context: the source and the parsed arguments.
public record CommandContext<S>(S source, Map<String, Object> arguments) {
	public S getSource() {
		return source;
	}
}
