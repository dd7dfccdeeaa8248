/*
 * Fixed set of tool constants, with NONE listed ahead of the named tools.
 */
package com.sollevel.perfectcam.tools;

public enum HomeTools {
	NONE, CAMERA, EDITOR, COLLAGE, SKY, CUTOUT, FILTER,
	EXPOSURE, SPLASH, PROFILE, PIX, NEON, DRIP, GLITCH, BACKDROP, PATTERN, PORTRAIT, FRAME, MOTION, OVERLAY, BLUR, SILHOUETTE
}
