// Stand-in for Brigadier's CommandDispatcher; Brigadier can't be had here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        this.roots.add(command);
    }

    /** Runs a typed command (no slash): word by word down the tree, then the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        List<ArgumentBuilder<S, ?>> children = this.roots;
        for (String word : input.trim().split(" +")) {
            node = null;
            // In this stub, children are tried in the order they were added and the first to
            // accept wins; Brigadier prefers a matching literal and moves past a child whose parse
            // fails.
            for (ArgumentBuilder<S, ?> child : children) {
                if (child.accepts(word, arguments)) {
                    node = child;
                    break;
                }
            }
            if (node == null) {
                break;
            }
            children = node.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().applyAsInt(new CommandContext<>(source, arguments));
    }
}
