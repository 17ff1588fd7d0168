package com.selratec.DeucesWildCasinoPoker;

/**
 * Stand-in for the engine's native base of thrown objects (c_StreamError extends it): an
 * unchecked throwable.
 */
class ThrowableObject extends RuntimeException{
}
