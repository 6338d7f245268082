// Replacement for the Discord IPC library's error when no Discord client listens.
package com.jagrosh.discordipc.exceptions;

public class NoDiscordClientException extends Exception {
}
