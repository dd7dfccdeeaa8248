package com.sollevel.perfectcam;

// Attribute id arrays used for styled attribute lookups.
public abstract class AttrIds {
  /**
   * Each array is in ascending order, which styled attribute lookups require. Results come back by
   * position, so the order and the length fix each attribute's index.
   */
  public static final int[] sparseAttrs = {2130968700, 2130968707, 2130968708, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130969034, 2130969058, 2130969059, 2130969095, 2130969219, 2130969227, 2130969233, 2130969234, 2130969239, 2130969258, 2130969281, 2130969413, 2130969569, 2130969622, 2130969630, 2130969631, 2130969756, 2130969760, 2130969893, 2130969907};
  /**
   * These are 5 consecutive ids.
   */
  public static final int[] shortRunAttrs = {2130969038, 2130969039, 2130969040, 2130969041, 2130969042};
  /**
   * These are 4 consecutive ids.
   */
  public static final int[] tinyRunAttrs = {2130969088, 2130969089, 2130969090, 2130969091};
  public static final int[] leadingAttrs = {2130968576, 2130968577, 2130968578, 2130968581, 2130968582, 2130968583, 2130968584, 2130969238, 2130969714};
  /**
   * These are 32 consecutive ids, one after another.
   */
  public static final int[] longRunAttrs = {2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022};
  public static final int[] singleAttr = {2130969210};
  /**
   * The attrs that CircleView and CornerLayout read. aapt 1 numbers attrs 0x7f01xxxx ("First type
   * is not attr!" for any other type id), so the 0x7f04xxxx ids above cannot be pinned; these
   * take the ids aapt gives, and the views read them by their R.styleable indices.
   */
  public static final int[] circleView = R.styleable.CircleView;
  public static final int[] cornerLayout = R.styleable.CornerLayout;
}
