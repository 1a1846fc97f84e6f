// Stand-in for Brigadier's ArgumentBuilder; Brigadier can't be had here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

/** A node of a command tree: its children and the command run where the input ends on it. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private ToIntFunction<CommandContext<S>> command;

    /** Whether this node takes the word; an argument node parses it into the arguments. */
    public abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> argument) {
        this.arguments.add(argument);
        return self();
    }

    public T executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return this.arguments;
    }

    public ToIntFunction<CommandContext<S>> getCommand() {
        return this.command;
    }
}
