/*
 * Zero-argument Kotlin function that returns Registry.run on the captured Registry each time it is
 * invoked.
 */
package app.eldania;

import kotlin.jvm.functions.Function0;

public class ProcessorSupplier implements Function0{
	public final Registry processor;
	
	public ProcessorSupplier(Registry x){
		processor=x;
	}
	@Override
	public Object invoke(){
		return Registry.run(processor);
	}
}
