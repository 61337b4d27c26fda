/*
 * Renders legacy Camera preview frames through OpenGL ES. getDrawUtil creates an external OES
 * texture, wraps it in a SurfaceTexture sized to the camera's preview, hands it to the camera and
 * starts the preview. Each new frame calls requestRender on the target. draw latches that frame
 * before the parent draw, and drawRectangle binds the texture together with the frame's transform
 * matrix. initFramebuffer releases the SurfaceTexture and deletes the texture.
 */
package camera.source;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import filter.TextureFilter;
import render.RenderTarget;

public final class CameraFilter extends TextureFilter implements SurfaceTexture.OnFrameAvailableListener {
    public final RenderTarget frameCallback;
    public final Camera camera;
    public final Camera.Size previewSize;

    public final float[] transformMatrix = new float[16];
    public SurfaceTexture surfaceTexture;
    public int uniformMatrixLocation;


    public CameraFilter(RenderTarget callBack, Camera camera){
        frameCallback = callBack;
        this.camera = camera;
        // The preview size is read once, here. Later changes to the camera's parameters do not
        // reach this filter's buffer or render sizes.
        previewSize = camera.getParameters().getPreviewSize();
    }

    @Override
    public void drawRectangle() {
        vertexBuffer.position(0);
        // A stride of 8 bytes is two floats, x and y, per vertex.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureCoordinateBuffers[textureCoordinateIndex].position(0);
        GLES20.glVertexAttribPointer(textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 8, textureCoordinateBuffers[textureCoordinateIndex]);
        GLES20.glEnableVertexAttribArray(textureCoordinateHandle);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The external-OES binding is required for the samplerExternalOES uniform that reads from
        // texture unit 0.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,textureId);
        GLES20.glUniform1i(textureHandle, 0);

        // Fills the reused matrix for the frame last latched in draw and uploads it for the vertex
        // shader to apply to texture coordinates.
        surfaceTexture.getTransformMatrix(transformMatrix);
        GLES20.glUniformMatrix4fv(uniformMatrixLocation,1,false,transformMatrix,0);
    }

    @Override
    public void initFramebuffer() {
        // Releases the SurfaceTexture before deleting the texture it wraps, and resets both fields
        // so that setup can run again.
        super.initFramebuffer();
        if (surfaceTexture!=null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId!=0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId=0;
        }
    }

    @Override
    public void getDrawUtil() {
        super.getDrawUtil();
        // Deletes any texture from an earlier call first, so that repeated calls do not leak GL
        // names.
        if (textureId!=0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId=0;
        }

        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,texture[0]);
        // External OES textures accept only nearest or linear filtering and clamp-to-edge
        // wrapping.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
        textureId = texture[0];

        if (surfaceTexture!=null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        surfaceTexture = new SurfaceTexture(textureId);
        // The buffer size matches the camera's preview size, for example 640x480 frames for a
        // 640x480 preview.
        surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height);
        surfaceTexture.setOnFrameAvailableListener(this);

        try {
            // The preview texture has to be set before startPreview so that frames go into this
            // SurfaceTexture. Failures are only logged, which leaves no frames arriving.
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Arguments go height first, so a 640x480 preview gives setRenderSize(480, 640),
        // consistent with CameraSource's height-over-width ratio.
        setRenderSize(previewSize.height,previewSize.width);
    }

    @Override
    public void getUniformLocation(){
        super.getUniformLocation();
        uniformMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_Matrix");
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only requests a render. The texture update is left for draw, which runs with the GL
        // context.
        frameCallback.requestRender();
    }

    @Override
    public void draw(){
        try {
            // Latches the newest frame before super.draw renders it. Errors are logged and the
            // draw still proceeds.
            surfaceTexture.updateTexImage();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.draw();
    }

    @Override
    public String loadVertexShader() {
        return  VERTEX_SHADER;
    }

    @Override
    public String loadFragmentShader() {
        return OES_FRAGMENT_SHADER;
    }


    /**
     * Passes positions through and transforms texture coordinates by u_Matrix, keeping only x and
     * y.
     */
    private static final String VERTEX_SHADER =
                    "uniform mat4 u_Matrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec2 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "   vec4 texPos = u_Matrix * vec4(inputTextureCoordinate, 1, 1);\n" +
                    "   textureCoordinate = texPos.xy;\n" +
                    "   gl_Position = position;\n" +
                    "}\n";

    private static final String OES_FRAGMENT_SHADER =
                    "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "   gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";
}
