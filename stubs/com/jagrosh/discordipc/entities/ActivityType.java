// Replacement for the Discord IPC library's activity types; the ordinal is Discord's type number.
package com.jagrosh.discordipc.entities;

public enum ActivityType {
    Playing
}
