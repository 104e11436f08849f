// A small replacement for the HappyBubble library (com.xujiaji.happybubble), written for this build.
package com.xujiaji.happybubble;

/** Where BubbleDialog may place the bubble around the clicked view. */
public enum Auto {
    /** Below the view when the bubble fits there, above it otherwise. */
    UP_AND_DOWN
}
