// Stands in for Glide's EngineJobListener and EngineResource.ResourceListener (package-private in
// Glide) under the name engine.JobListener, as the EngineJob factory merged into WatermarkPanel (kind 9)
// takes them: the one public class implementing both, Engine, which builds that factory with itself.
package engine

typealias JobListener = com.bumptech.glide.load.engine.Engine
