/*
 * Renders camera2 preview frames through OpenGL ES. getDrawUtil creates an external OES texture,
 * wraps it in a SurfaceTexture sized to the preview, and opens a capture session whose repeating
 * preview request targets a Surface over that texture. Each new frame calls requestRender on the
 * render target. draw then latches the newest frame with updateTexImage before the parent draw,
 * and drawRectangle binds the texture and hands the frame's transform matrix to the shader.
 * initFramebuffer releases the SurfaceTexture and deletes the texture, so both belong to the
 * thread that owns the GL context.
 */
package camera.source;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;

import filter.TextureFilter;
import render.RenderTarget;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class Camera2Filter extends TextureFilter implements SurfaceTexture.OnFrameAvailableListener {
    public final RenderTarget frameCallback;
    public final CameraDevice cameraDevice;
    public final Size previewSize;

    /**
     * A 4x4 column-major matrix that drawRectangle refills from the SurfaceTexture on every draw,
     * so no array is allocated per frame.
     */
    public final float[] transformMatrix = new float[16];
    public SurfaceTexture surfaceTexture;
    /**
     * Looper-backed handler on a dedicated thread where the session callbacks and
     * repeating-request callbacks run. getDrawUtil replaces it on each call.
     */
    public Handler handler;
    public int uniformMatrixLocation;
    /**
     * Shared between getDrawUtil, which adds the preview Surface as the target, and onConfigured,
     * which sets the focus and exposure modes and builds the repeating request from it.
     */
    public CaptureRequest.Builder captureRequestBuilder;


    public Camera2Filter(RenderTarget callback, CameraDevice cameraDevice, Size previewSize){
        frameCallback = callback;
        this.cameraDevice = cameraDevice;
        this.previewSize = previewSize;
    }

    @Override
    public void drawRectangle() {
        vertexBuffer.position(0);
        // A stride of 8 bytes is two floats per vertex, an x and a y.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureCoordinateBuffers[textureCoordinateIndex].position(0);
        GLES20.glVertexAttribPointer(textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 8, textureCoordinateBuffers[textureCoordinateIndex]);
        GLES20.glEnableVertexAttribArray(textureCoordinateHandle);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Camera frames arrive as an external image, so the texture is bound to
        // GL_TEXTURE_EXTERNAL_OES rather than GL_TEXTURE_2D to match the samplerExternalOES
        // uniform on unit 0.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,textureId);
        GLES20.glUniform1i(textureHandle, 0);

        // The matrix is valid for the frame most recently latched by updateTexImage in draw. The
        // vertex shader multiplies each texture coordinate by it to apply the buffer's orientation
        // and crop.
        surfaceTexture.getTransformMatrix(transformMatrix);
        GLES20.glUniformMatrix4fv(uniformMatrixLocation,1,false,transformMatrix,0);
    }

    @Override
    public void initFramebuffer() {
        // After the parent teardown, the SurfaceTexture is released before the texture it wraps is
        // deleted. Both fields are reset so that a later getDrawUtil starts from nothing.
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
        // Deletes any texture left by an earlier call first, so that repeated setup does not leak
        // GL texture names.
        if (textureId!=0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId=0;
        }

        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,texture[0]);
        // External OES textures take only nearest or linear filtering and clamp-to-edge wrapping,
        // with no mipmaps.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
        textureId = texture[0];

        if (surfaceTexture!=null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // The SurfaceTexture is rebuilt on the new texture name because any old one was attached
        // to the texture just deleted.
        surfaceTexture = new SurfaceTexture(textureId);
        // Sets the size of the buffers the camera fills. For example, a 1920x1080 preview produces
        // 1920x1080 frames into this surface.
        surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        surfaceTexture.setOnFrameAvailableListener(this);

        try {
            // The previous call's HandlerThread is quit and a new one started, and session and
            // repeating-request callbacks run on it.
            if (handler != null) handler.getLooper().quitSafely();
            HandlerThread thread = new HandlerThread("Camera2");
            thread.start();
            handler = new Handler(thread.getLooper());
            Surface surface = new Surface(surfaceTexture);
            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureRequestBuilder.addTarget(surface);
            // Session creation is asynchronous. The repeating preview request starts only later,
            // in sessionCallback.onConfigured on the handler thread.
            cameraDevice.createCaptureSession(Collections.singletonList(surface), sessionCallback, handler);
        } catch (Exception e){
            e.printStackTrace();
        }

        // Arguments go height first, then width, so a 1920x1080 preview gives setRenderSize(1080,
        // 1920). This matches the height-over-width ratio that Camera2Source reports.
        setRenderSize(previewSize.getHeight(),previewSize.getWidth());
    }

    @Override
    public void getUniformLocation(){
        super.getUniformLocation();
        // Looked up on the same linked program after the parent has resolved its handles.
        // drawRectangle uploads the frame's transform matrix to this location on every draw.
        uniformMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_Matrix");
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May run on a thread other than the GL thread, so it only asks for a render. The texture
        // itself is updated later in draw, on the GL thread.
        frameCallback.requestRender();
    }

    @Override
    public void draw(){
        try {
            // Latches the newest camera frame into the OES texture. This has to happen before
            // super.draw so that the frame drawn is current. A failure is logged and drawing still
            // goes ahead.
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
     * Positions pass through unchanged, and each texture coordinate is multiplied by u_Matrix.
     * Only the x and y of the result are kept.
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
    /**
     * The extension directive is needed to declare a samplerExternalOES, which samples the
     * camera's external texture.
     */
    private static final String OES_FRAGMENT_SHADER =
                    "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "   gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";


    /**
     * Once the session is configured, it turns on continuous-picture autofocus and auto-flash
     * exposure, then starts the repeating preview request on the handler thread. A
     * CameraAccessException there is only logged.
     */
    public final CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            try {
                captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                session.setRepeatingRequest(captureRequestBuilder.build(), null, handler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {

        }
    };

}
