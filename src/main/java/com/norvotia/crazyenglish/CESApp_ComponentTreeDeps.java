/*
 * Declares an empty final class with no fields or methods.
 */
package com.norvotia.crazyenglish;

public final class CESApp_ComponentTreeDeps {
}
