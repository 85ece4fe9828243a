/*
 * Declares an interface that adds no members of its own and only extends BaseListener.
 */
package app.listeners;

import base.BaseListener;

public interface AppListener extends BaseListener {}
