package base

/**
 * Plain base of the static holders (Static10BandProfile); it adds nothing of its own.
 */
open class StaticBase
