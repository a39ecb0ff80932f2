/*
 * Declares an empty class with no fields, methods or supertype.
 */
package net.pelrora.thehost.datagen;

public class ModBlockTagProvider {
}
