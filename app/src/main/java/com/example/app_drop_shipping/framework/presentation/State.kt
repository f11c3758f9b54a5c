/*
 * Result of an operation: Success carries an info string, Error a message. Because the class is
 * sealed, a when over it needs no else branch.
 */
package com.example.app_drop_shipping.framework.presentation

sealed class State {
    data class Success(val info: String) : State()
    data class Error(val message: String) : State()
}
