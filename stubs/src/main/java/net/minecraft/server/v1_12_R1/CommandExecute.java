// Stand-in for the Minecraft server class of this name: Commands extends it, and nothing of it is called.
package net.minecraft.server.v1_12_R1;

public abstract class CommandExecute {
}
