// Stand-in for the scrambled name of Glide's transition (ImageTargetCallback): hands on to Glide's Transition.
package app.image.loader.request.transition

typealias ImageTargetCallback<R> = com.bumptech.glide.request.transition.Transition<R>
