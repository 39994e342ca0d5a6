// Stands in for Glide's GlideExecutor under the name executor.TaskExecutor, as the EngineJob factory
// merged into WatermarkPanel (kind 9) takes its four executors.
package executor

typealias TaskExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor
