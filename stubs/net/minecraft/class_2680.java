package net.minecraft;

// Stand-in for the game's BlockState: a block's state, equal by value.
public record class_2680(class_2248 block) {
}
