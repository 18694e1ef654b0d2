package com.mojang.brigadier;

import java.util.HashMap;

// Stand-in for Brigadier's dispatcher.
public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	// An argument node takes any word, parsed by its type.
	public int execute(String input, S source) {
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		ArgumentBuilder<S> node = root;
		for (String word : input.split(" ")) {
			// The first matching child wins, and failures throw IllegalArgumentException;
			// Brigadier prefers literals and throws CommandSyntaxException.
			node = node.children.stream()
					.filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
					.findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command at '" + word + "'"));
			if (node.type != null) {
				context.arguments().put(node.name, node.type.parse(word));
			}
		}
		if (node.command == null) {
			throw new IllegalArgumentException("Incomplete command: " + input);
		}
		return node.command.applyAsInt(context);
	}
}
