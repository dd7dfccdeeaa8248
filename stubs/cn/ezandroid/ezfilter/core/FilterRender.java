// Stand-in for the EZFilter rendering library (cn.ezandroid, not served): a filter render keeps its
// fragment shader; no GL program is built, so the shader hooks are not called.
package cn.ezandroid.ezfilter.core;

public class FilterRender {
    protected int mProgramHandle;
    private String fragmentShader;

    public void setFragmentShader(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public String getFragmentShader() {
        return fragmentShader;
    }

    protected void initShaderHandles() {
    }

    protected void bindShaderValues() {
    }
}
