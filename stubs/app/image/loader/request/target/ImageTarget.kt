// Stand-in for the scrambled name of Glide's custom target (ImageTarget): hands on to Glide's CustomTarget.
package app.image.loader.request.target

typealias ImageTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>
