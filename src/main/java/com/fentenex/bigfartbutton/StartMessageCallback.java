package com.fentenex.bigfartbutton;

/**
 * Logs a "/start" message to a node that was not sent.
 */
class StartMessageCallback extends FartMessageCallback {

    StartMessageCallback(BigFartButton button) {
        super(button, "/start");
    }
}
