/*
 * Plain mutable holder pairing a name with three public int values.
 */
package com.sollevel.perfectcam.tools;

public class OptionTool {

	public int brief;
	public String name;
	public int icon;
	public int image;

}
