// Replacement for the Discord IPC library's user; only named by the listener.
package com.jagrosh.discordipc.entities;

public class User {
}
