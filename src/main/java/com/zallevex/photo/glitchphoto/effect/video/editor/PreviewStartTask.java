package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.view.View;

import config.AppConfig;

/**
 * Runs 500 ms after onOpened, once the view has been laid out and its size is real. It installs
 * the tool for filterIndex and reveals the preview.
 */
public final class PreviewStartTask implements Runnable {

    public PreviewStartTask(CameraStateCallback owner) {
        this.owner = owner;
    }

    public final CameraStateCallback owner;

    @Override public void run() {
        Camera2PhotoActivity.previewSource.removeFilterRender(owner.hostActivity.currentFilter);
        AppConfig.viewWidth = owner.hostActivity.renderView.getWidth();
        AppConfig.viewHeight = owner.hostActivity.renderView.getHeight();

        owner.hostActivity.currentFilter = owner.hostActivity.effectToolbox.selectTool(owner.hostActivity.filterIndex);
        Camera2PhotoActivity.previewSource.addFilterRender(owner.hostActivity.currentFilter);
        owner.hostActivity.renderView.setVisibility(View.VISIBLE);
    }
}
