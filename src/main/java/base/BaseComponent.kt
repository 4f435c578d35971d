package base

/**
 * Plain base of the static holders (StaticProfile); it adds nothing of its own.
 */
open class BaseComponent
