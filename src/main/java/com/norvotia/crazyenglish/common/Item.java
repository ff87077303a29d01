package com.norvotia.crazyenglish.common;

/**
 * List item that may be a section header
 *
 */

public interface Item {
    /**
     * Whether section or not
     * @return boolean
     */
    boolean isSection();
}
