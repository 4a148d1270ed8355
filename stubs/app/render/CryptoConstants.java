// Stands in for compose-ui's GraphicsLayer as a type (the layer a draw scope records into).
package app.render;

public class CryptoConstants {
}
