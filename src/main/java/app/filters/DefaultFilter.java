package app.filters;

import gpu.GpuFilter;

/** Shows the picture unchanged (GpuFilter's default shader); the camera screens show it first. */
public final class DefaultFilter extends GpuFilter {
}
