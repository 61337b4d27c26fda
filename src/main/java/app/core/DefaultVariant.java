/*
 * Final subclass that adds no members; all of its behavior comes from i7.a_2.
 */
package app.core;

public final class DefaultVariant extends i7.a_2 {
}
