package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.view.View;

import config.AppConfig;

/**
 * Runs 500 ms after onOpened, once the view has been laid out and its size is real. It installs
 * the tool for currentFilter and reveals the preview.
 */
public final class PreviewStartTask implements Runnable {

    public PreviewStartTask(CameraStateCallback owner) {
        this.owner = owner;
    }

    public final CameraStateCallback owner;

    @Override public void run() {
        Camera2PhotoActivity.captureSession.removeFilterRender(owner.hostActivity.previewSession);
        AppConfig.viewWidth = owner.hostActivity.renderView.getWidth();
        AppConfig.viewHeight = owner.hostActivity.renderView.getHeight();

        owner.hostActivity.previewSession = owner.hostActivity.pipelineFactory.selectTool(owner.hostActivity.currentFilter);
        Camera2PhotoActivity.captureSession.addFilterRender(owner.hostActivity.previewSession);
        owner.hostActivity.renderView.setVisibility(View.VISIBLE);
    }
}
