// Stand-in for Brigadier's LiteralArgumentBuilder; Brigadier can't be had here.
package com.mojang.brigadier.builder;

import java.util.Map;

public final class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    /**
     * Brigadier has no accepts; its literal nodes match during dispatch.
     */
    @Override
    public boolean accepts(String word, Map<String, Object> arguments) {
        return this.literal.equals(word);
    }
}
