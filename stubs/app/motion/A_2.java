// Stands in for a Compose foundation lazy-layout class under its short name; only its type is used (as the value B.K_2 kind 9 captures).
package app.motion;

public class A_2 {
}
