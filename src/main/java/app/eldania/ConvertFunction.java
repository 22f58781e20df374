/*
 * Stateless Kotlin one-argument function that passes its argument, cast to Request, to
 * Registry.convert.
 */
package app.eldania;

import kotlin.jvm.functions.Function1;
import uk.Request;

public class ConvertFunction implements Function1{
	/**
	 * One shared instance is enough because the function holds no state.
	 */
	public static final ConvertFunction INSTANCE=new ConvertFunction();
	
	@Override
	public Object invoke(Object x){
		return Registry.convert((Request)x);
	}
}
