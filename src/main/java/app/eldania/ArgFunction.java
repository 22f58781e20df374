/*
 * Wraps a Registry as a Kotlin one-argument function that hands each argument to Registry.handle.
 */
package app.eldania;

import kotlin.jvm.functions.Function1;
import am.Response;

public class ArgFunction implements Function1{
	public final Registry processor;
	
	public ArgFunction(Registry x){
		processor=x;
	}
	@Override
	public Object invoke(Object x){
		// A non-Response argument fails this cast with ClassCastException, while null passes the
		// cast unchanged.
		return Registry.handle(processor,(Response)x);
	}
}
